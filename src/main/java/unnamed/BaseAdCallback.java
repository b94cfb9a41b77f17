/*
 * Abstract base over IAdCallback that declares no members of its own.
 */
package unnamed;

public abstract class BaseAdCallback
  implements IAdCallback
{}
