/*
 * Wraps one interval value of either kind; each constructor sets its own field and leaves the
 * other null, so callers test which one is non-null.
 */
package informix.am;

import informix.ijep.IntervalDF;
import informix.ijep.IntervalYM;

public class AmInterval{
 public IntervalDF intervalDF;
 public IntervalYM intervalYM;

 public AmInterval(IntervalDF intervalDF){
     this.intervalDF = intervalDF;
     this.intervalYM = null;
 }
 public AmInterval(IntervalYM intervalYM){
     this.intervalYM = intervalYM;
     this.intervalDF = null;
 }
}
