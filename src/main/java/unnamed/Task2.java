package unnamed;

/** A task the ad settings name by class, run when the account is signed out (AdJsBridge.sureLogoutAccount). */
public interface Task2 extends Runnable {
}
