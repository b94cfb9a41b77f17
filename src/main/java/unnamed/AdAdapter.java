package unnamed;

/** The empty ad-adapter type that EmptyAdAdapter (and its copies DefaultAdListener, EmptyListener, EmptyStub2, NoOpAdHandler, Stub) implements. */
public interface AdAdapter {
}
