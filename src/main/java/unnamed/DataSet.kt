package unnamed

/**
 * Empty class; its instances are what ComposerState holds as its current data.
 */
class DataSet
