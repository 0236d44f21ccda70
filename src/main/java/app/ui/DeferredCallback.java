/*
 * Holds an ActivityHost and a HostTask so that run() can later execute the task against that same
 * host.
 */
package app.ui;

class DeferredCallback implements ActivityHost.HostCallbacks.HostCallback {
  final ActivityHost outer;
  final ActivityHost.HostTask callback;
  
  DeferredCallback(ActivityHost paramActivityHost, ActivityHost.HostTask paramHostTask)
  {
    this.outer = paramActivityHost;
    this.callback = paramHostTask;
  }
  
  public void run()
  {
    this.callback.execute(this.outer);
  }
}
