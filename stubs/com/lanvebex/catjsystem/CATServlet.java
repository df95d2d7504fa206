// Stand-in for the dialog framework (host): a servlet the host serves requests to.
package com.lanvebex.catjsystem;

import java.io.IOException;

public abstract class CATServlet
{
  public abstract void request(String name, CATSession session, CATServletRequest request) throws IOException;
}
