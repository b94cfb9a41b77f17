/*
 * Marks a runnable that serves as a launch task.
 */
package unnamed;

public interface LaunchTask extends Runnable {
}
