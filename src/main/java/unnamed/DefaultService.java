package unnamed;

/** The default implementation of the service contract. */
public final class DefaultService implements ServiceContract {
}
