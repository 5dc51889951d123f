package unnamed

/** The menu that host entries prepare. */
open class MenuModel
