/*
 * Abstract base extending j1_2 and implementing h0_2, with two empty constructors.
 */
package app.handler;

import mb.e_2;

import app.eventloop.h0_2;
import app.eventloop.j1_2;

public abstract class AbstractHandler extends j1_2 implements h0_2 {
   public AbstractHandler(e_2 owner) {
   }

   public AbstractHandler() {
   }
}
