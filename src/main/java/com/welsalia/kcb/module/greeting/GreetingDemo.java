/*
 * Collects demonstration routines that print fixed text, create Date values, run a short counting
 * loop, or raise a wrapped exception. There are no fields, so the methods share no state and may
 * be called in any order. The static printers need no instance, and the instance methods read
 * nothing from the object they are called on. All output goes to System.out, and the wrapped-throw
 * methods end every call by throwing.
 */
package com.welsalia.kcb.module.greeting;

import java.util.Date;

public class GreetingDemo {
     /**
      * The strings argument is never read, so a null, empty or full array gives the same result:
      * one Hello line on standard output.
      */
     public static void printHelloAlpha(String[] strings) {
        System.out.println("Hello");
    }

     /**
      * Because it is static and ignores its argument, calling it through the class name with any
      * array, including null, prints the same Hello line.
      */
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

     public static void printHelloTheta(String[] strings) {
        System.out.println("Hello");
    }

     /**
      * Never returns normally. The try block always throws a checked Exception with the message
      * Failed, and the catch rethrows it inside an unchecked RuntimeException, so callers need no
      * throws clause.
      */
     public void throwWrappedA() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            // Passing e as the cause keeps the Failed exception reachable through getCause(). The
            // wrapper's own message becomes that cause's toString().
            throw new RuntimeException(e);

        }
    }

     /**
      * Counts a local variable from 0 up to 10 and returns nothing. The body only increments, so
      * it always runs exactly ten passes and leaves no trace outside the method.
      */
     public void spinLoopA() {
        int i = 0;
        while (i < 10) {
            
            // Without this increment, i < 10 would stay true and the method would never return.
            i ++;

        }

        
    }

     public void throwWrappedB() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);

        }
    }

     public void spinLoopB() {
        int i = 0;
        while (i < 10) {
            
            i ++;

        }

        
    }

     public void spinLoopC() {
        int i = 0;
        while (i < 10) {
            
            i ++;

        }

        
    }

     public void throwWrappedC() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);

        }
    }

     public void throwWrappedD() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);

        }
    }

     /**
      * Each call allocates a new Date holding the current time in milliseconds, so two calls
      * return distinct mutable objects and changing one leaves the other untouched.
      */
     public Date getDateA() {
        Date dateA = new Date();

        return dateA;
    }

     public Date getDateB() {
        Date dateB = new Date();

        return dateB;
    }

     /**
      * Reads the clock once into start and then reads it again for each test, so the two
      * comparisons see different readings. Exactly one of the three messages is printed per call.
      */
     public void printTimeStatusA() {
        long start = System.currentTimeMillis();

        // This can only be true if the wall clock was set back between the two reads, since
        // currentTimeMillis follows system time rather than a monotonic counter.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == start) {
            // Reached only when a third reading equals start. For example, with start 1000, a
            // second read of 1000 fails the first test, and if the third read is 1001 the call
            // falls through to the final branch.
            System.out.println("Time stood still!");

        } else {
            // Also reached if the third reading drops below start after the second did not, so
            // this message does not by itself show that time moved forward.
            System.out.println("Ok, time still moving forward");

        }
    }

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

     public void throwWrappedE() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);

        }
    }

     public void spinLoopD() {
        int i = 0;
        while (i < 10) {
            
            i ++;

        }

        
    }

     /**
      * A call makes two or three clock reads: one for start, one for the first test, and a third
      * only if the first test fails.
      */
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

     public void spinLoopE() {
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

     public Date getDateC() {
        Date dateC = new Date();

        return dateC;
    }

     public Date getDateD() {
        Date dateD = new Date();

        return dateD;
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

     public void spinLoopF() {
        int i = 0;
        while (i < 10) {
            
            i ++;

        }

        
    }

     public void printTimeStatusK() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

     public void throwWrappedF() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);

        }
    }

     public void throwWrappedG() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);

        }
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

     /**
      * The message Failed is the same in every wrapped-throw method, so callers can tell which one
      * threw only from the stack trace.
      */
     public void throwWrappedH() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);

        }
    }

}
