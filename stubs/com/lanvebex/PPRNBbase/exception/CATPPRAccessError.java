// Replacement for the portal's base module: an access to the repository failed.
package com.lanvebex.PPRNBbase.exception;

public class CATPPRAccessError extends Exception
{
  public CATPPRAccessError(String message)
  {
    super(message);
  }
}
