/*
 * Holds demo routines with no fields. There are static printers that write a fixed Hello line,
 * methods that return a newly created Date, short local counting loops, clock-comparison printers,
 * and methods that always throw a wrapped exception. Because nothing is stored between calls, any
 * method can run in any order and on any instance without changing what another one returns or
 * prints.
 */
package com.welsalia.kcb.module.timing;

import java.util.Date;

public class TimingDemo {
     /**
      * The strings parameter is never read, so null, empty and full arrays all lead to the same
      * single Hello line on standard output.
      */
     public static void printHelloAlpha(String[] strings) {
        System.out.println("Hello");
    }

     public static void printHelloBeta(String[] strings) {
        System.out.println("Hello");
    }

     public static void printHelloGamma(String[] strings) {
        System.out.println("Hello");
    }

     public static void printHelloDelta(String[] strings) {
        System.out.println("Hello");
    }

     public static void printHelloEpsilon(String[] strings) {
        System.out.println("Hello");
    }

     public static void printHelloZeta(String[] strings) {
        System.out.println("Hello");
    }

     public static void printHelloEta(String[] strings) {
        System.out.println("Hello");
    }

     /**
      * Each call constructs a new Date holding the current wall-clock time in milliseconds, so a
      * caller that mutates it through setTime affects only its own object.
      */
     public Date getDateA() {
        Date dateA = new Date();

        return dateA;
    }

     /**
      * Always runs ten passes: i takes the values 0 through 9 inside the body and ends at 10.
      * Nothing is returned or stored.
      */
     public void spinLoopA() {
        int i = 0;
        while (i < 10) {
            
            // This is the only statement in the body. Without it, i would stay at 0 and the loop
            // would never end.
            i ++;

        }

        
    }

     public void spinLoopB() {
        int i = 0;
        while (i < 10) {
            
            i ++;

        }

        
    }

     public Date getDateB() {
        Date dateB = new Date();

        return dateB;
    }

     public Date getDateC() {
        Date dateC = new Date();

        return dateC;
    }

     /**
      * Every call throws. A checked Exception with the message Failed is caught at once and
      * rethrown wrapped in a RuntimeException, so the method needs no throws clause.
      */
     public void throwWrappedA() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            // getCause() on the thrown RuntimeException returns the Failed exception, and the
            // wrapper's message is that cause's toString().
            throw new RuntimeException(e);

        }
    }

     public void spinLoopC() {
        int i = 0;
        while (i < 10) {
            
            i ++;

        }

        
    }

     public void spinLoopD() {
        int i = 0;
        while (i < 10) {
            
            i ++;

        }

        
    }

     /**
      * Has three outcomes, and one is printed per call: a later reading below start, a third
      * reading equal to start, or anything else.
      */
     public void printTimeStatusA() {
        long start = System.currentTimeMillis();

        // Only a wall-clock adjustment between reads can make this true, since currentTimeMillis
        // tracks system time, not a monotonic counter.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == start) {
            // Reached only when a third reading equals start. For example, with start 500 and a
            // second read of 500, a third read of 500 prints this line, but a third read of 501
            // goes to the else branch.
            System.out.println("Time stood still!");

        } else {
            // Also reached if the third reading falls below start after the second did not, so
            // this line does not prove that time moved forward.
            System.out.println("Ok, time still moving forward");

        }
    }

     public void throwWrappedB() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);

        }
    }

     public void spinLoopE() {
        int i = 0;
        while (i < 10) {
            
            i ++;

        }

        
    }

     public void spinLoopF() {
        int i = 0;
        while (i < 10) {
            
            i ++;

        }

        
    }

     /**
      * Does the same comparison as printTimeStatusA with its own start value, so consecutive calls
      * do not affect each other.
      */
     public void printTimeStatusB() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

     public Date getDateD() {
        Date dateD = new Date();

        return dateD;
    }

     public void printTimeStatusC() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

     public Date getDateE() {
        Date dateE = new Date();

        return dateE;
    }

     public void printTimeStatusD() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

     /**
      * When the first comparison succeeds, only two clock reads happen. Otherwise a third is taken
      * for the equality test.
      */
     public void printTimeStatusE() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

     public void printTimeStatusF() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

     public Date getDateF() {
        Date dateF = new Date();

        return dateF;
    }

     public void spinLoopG() {
        int i = 0;
        while (i < 10) {
            
            i ++;

        }

        
    }

     public void spinLoopH() {
        int i = 0;
        while (i < 10) {
            
            i ++;

        }

        
    }

     public void spinLoopI() {
        int i = 0;
        while (i < 10) {
            
            i ++;

        }

        
    }

     public void printTimeStatusG() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

     public void printTimeStatusH() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

     public Date getDateG() {
        Date dateG = new Date();

        return dateG;
    }

     /**
      * The counter is local, so concurrent calls each count their own i.
      */
     public void spinLoopJ() {
        int i = 0;
        while (i < 10) {
            
            i ++;

        }

        
    }

     public void printTimeStatusI() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

     public void printTimeStatusJ() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

     public Date getDateH() {
        Date dateH = new Date();

        return dateH;
    }

     public void spinLoopK() {
        int i = 0;
        while (i < 10) {
            
            i ++;

        }

        
    }

     /**
      * Never returns null, because the returned reference comes straight from the Date
      * constructor.
      */
     public Date getDateI() {
        Date dateI = new Date();

        return dateI;
    }

     public Date getDateJ() {
        Date dateJ = new Date();

        return dateJ;
    }

}
