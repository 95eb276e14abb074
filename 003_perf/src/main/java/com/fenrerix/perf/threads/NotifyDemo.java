/*
 * Times two threads handing a turn back and forth 100000 times each, once with a pair that wakes
 * waiters by notifyAll and once with a pair that uses notify, and measures each pair twice. Every
 * thread owns a lock and a condition flag. It waits on its own lock while its flag is true, claims
 * the turn by setting the flag, then clears the partner's flag through the partner's setCondition,
 * which wakes the partner. Only the owning thread ever waits on a lock, so notify and notifyAll
 * wake the same single thread here.
 */
package com.fenrerix.perf.threads;

public class NotifyDemo {

  public static void main(String[] args) throws InterruptedException {
    notifyAllPingPong();
    // ping starts with its flag true and pong with false, so pong takes the first turn and the two
    // then strictly alternate.
    NotifyPingPong ping = new NotifyPingPong(true);
    NotifyPingPong pong = new NotifyPingPong(false);
    ping.setPingPong(pong);
    pong.setPingPong(ping);
    long start = System.currentTimeMillis();
    pong.start();
    ping.start();
    // Both joins return only after each thread has finished all its turns, so the printed time
    // covers the whole exchange including thread start.
    pong.join();
    ping.join();
    System.out.println("notify: " + (System.currentTimeMillis() - start));

    ping = new NotifyPingPong(true);
    pong = new NotifyPingPong(false);
    ping.setPingPong(pong);
    pong.setPingPong(ping);
    start = System.currentTimeMillis();
    pong.start();
    ping.start();
    pong.join();
    ping.join();
    System.out.println("notify: " + (System.currentTimeMillis() - start));

  }

  private static void notifyAllPingPong() throws InterruptedException {
    NotifyAllPingPong ping = new NotifyAllPingPong(true);
    NotifyAllPingPong pong = new NotifyAllPingPong(false);
    ping.setPingPong(pong);
    pong.setPingPong(ping);
    long start = System.currentTimeMillis();
    pong.start();
    ping.start();
    pong.join();
    ping.join();

    System.out.println("notifyAll: " + (System.currentTimeMillis() - start));

    ping = new NotifyAllPingPong(true);
    pong = new NotifyAllPingPong(false);
    ping.setPingPong(pong);
    pong.setPingPong(ping);
    start = System.currentTimeMillis();
    pong.start();
    ping.start();
    pong.join();
    ping.join();
    System.out.println("notifyAll: " + (System.currentTimeMillis() - start));
  }

  private static class NotifyAllPingPong extends Thread {

    Object lock = new Object();

    boolean condition;
    int number;
    
    NotifyAllPingPong other;

    public NotifyAllPingPong(boolean condition) {
      setCondition(condition);
    }

    public void setPingPong(NotifyAllPingPong other) {
      this.other = other;
    }

    public void waitForCondition() throws InterruptedException {
      synchronized(lock) {
        while(condition) {
          lock.wait();
        }
        // Sets the flag back to true so the next call blocks until the partner clears it again.
        condition = true;
      }
    }
    
    public void setCondition(boolean condition) {
      synchronized(lock) {
        // Skips the change when the flag already holds the value, so the constructor's
        // setCondition(false) on a new object does nothing; number counts only real changes.
        if (this.condition != condition) {
          this.condition = condition;
          number++;
          lock.notifyAll();
        }
      }
    }

    public void run() {
      try {
        for (int i = 0; i < 100000; i++) {
          waitForCondition();
          other.setCondition(false);
        }
      } catch (InterruptedException ie){
        ie.printStackTrace();
      }
    }

  }

  private static class NotifyPingPong extends Thread {

    Object lock = new Object();

    boolean condition;
    int number;
    
    NotifyPingPong other;

    public NotifyPingPong(boolean condition) {
      setCondition(condition);
    }

    public void setPingPong(NotifyPingPong other) {
      this.other = other;
    }

    public void waitForCondition() throws InterruptedException {
      synchronized(lock) {
        while(condition) {
          lock.wait();
        }
        condition = true;
      }
    }
    
    public void setCondition(boolean condition) {
      synchronized(lock) {
        if (this.condition != condition) {
          this.condition = condition;
          number++;
          lock.notify();
        }
      }
    }

    public void run() {
      try {
        for (int i = 0; i < 100000; i++) {
          waitForCondition();
          other.setCondition(false);
        }
      } catch (InterruptedException ie){
        ie.printStackTrace();
      }
    }

  }
}
