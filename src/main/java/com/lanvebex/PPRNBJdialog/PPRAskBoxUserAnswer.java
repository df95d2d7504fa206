package com.lanvebex.PPRNBJdialog;

import com.lanvebex.catjdialog.CATDialogBox;

import java.util.Hashtable;

/**
 * Receives the answer of a PPRAskBox. The box creates a new instance of the derived class, named
 * by its UserAnswer parameter, for each answer, so a derived class needs a public constructor
 * without arguments.
 */
public abstract class PPRAskBoxUserAnswer
{
  /** The parameters of the question, without Component, MsgId and UserAnswer. */
  protected Hashtable _inputs;

  public PPRAskBoxUserAnswer() {}

  public void setInputs(Hashtable inputs) {
    _inputs = inputs;
  }

  /**
   * Called with true for OK and false for Cancel, before the box is unstacked.
   */
  public abstract void userAnswered(CATDialogBox box, boolean answer);
}
