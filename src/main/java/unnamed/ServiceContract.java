package unnamed;

/** The service that the binding registry provides. */
public interface ServiceContract {
}
