package unnamed;

/**
 * Declares four operations: an activity check, state events, listener registration and release.
 */
public interface Session { 

  
  boolean isActive();

  
  void onStateChanged(int event);

  void setListener(ResultCallback3 listener);

  void release();
}
