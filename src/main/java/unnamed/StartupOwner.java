package unnamed;

/** Owner of the lazily built "kotlin.Unit" descriptor; StartupTaskRunner(owner) builds it (opcode 17). */
public final class StartupOwner {
}
