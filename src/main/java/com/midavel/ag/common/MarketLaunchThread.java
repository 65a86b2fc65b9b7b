/*
 * Runs MarketReceiver.report for one package name on its own thread once started, keeping the call
 * off the caller's thread.
 */
package com.midavel.ag.common;

final class MarketLaunchThread extends Thread {
  
  final MarketReceiver receiver;
  final String packageName;
  
  MarketLaunchThread(MarketReceiver receiver, String packageName) {
    this.receiver = receiver;
    this.packageName = packageName;
  }
  
  @Override
  public final void run() {
    MarketReceiver.report(packageName);
  }
}
