// Stand-in for the dialog framework (host): traces.
package com.lanvebex.catjsystem;

import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;

/**
 * A named trace. It prints to standard error when the system property CATTrace names it, or is
 * "*".
 */
public class CATTrace implements CATIMonitor
{
  private String _name;

  private CATTrace(String name)
  {
    _name = name;
  }

  public static CATTrace getTrace(String name)
  {
    return new CATTrace(name);
  }

  public boolean isTracing(int level)
  {
    String on = System.getProperty("CATTrace", "");
    return on.equals("*") || ("," + on + ",").indexOf("," + _name + ",") >= 0;
  }

  public void println(String text)
  {
    if (isTracing(0)) System.err.println("[" + _name + "] " + text);
  }

  public void traceText(String text)
  {
    println(text);
  }

  public void printStackTrace(Throwable t)
  {
    if (isTracing(0))
    {
      println(t.toString());
      t.printStackTrace();
    }
  }

  public void traceException(String text, Exception e)
  {
    println(text);
    printStackTrace(e);
  }
}
