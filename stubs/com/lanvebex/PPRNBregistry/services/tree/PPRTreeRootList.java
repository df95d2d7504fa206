// Replacement for the portal's registry module: the roots of a repository's navigation tree.
package com.lanvebex.PPRNBregistry.services.tree;

import com.lanvebex.PPRNBbase.exception.CATPPRAccessError;

import java.util.Hashtable;
import java.util.Vector;

public class PPRTreeRootList
{
  /**
   * Makes the roots the tree roots of the repository, kept in the environment under
   * "PPRTreeRootList.&lt;repository&gt;". Without a repository there is nothing to access.
   */
  public static void loadTreeRootList(Object env, String repository, Object context, Vector roots) throws CATPPRAccessError
  {
    if (repository == null) throw new CATPPRAccessError("No repository for the tree roots " + roots);
    ((Hashtable) env).put("PPRTreeRootList." + repository, roots);
  }
}
