package unnamed;

/** Posted on the app's event bus when a web page signs the user out. */
public class LogoutEvent {
}
