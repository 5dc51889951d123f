package unnamed

/** A text input session. */
interface InputSession
