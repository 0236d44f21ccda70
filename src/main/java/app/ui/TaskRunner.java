/*
 * Runnable that calls execute on the TaskHost it was given.
 */
package app.ui;

class TaskRunner implements Runnable {
    final TaskHost host;

    TaskRunner(TaskHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.execute();
    }
}
