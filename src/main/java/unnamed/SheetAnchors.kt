package unnamed

/** The positions a sheet may settle at; [confirmChange] approves a move to one. */
class SheetAnchors(val confirmChange: (SheetPosition) -> Boolean)
