package unnamed

/** The local-network access prompt, shown until dismissed. */
class PromptState : DialogController(true)
