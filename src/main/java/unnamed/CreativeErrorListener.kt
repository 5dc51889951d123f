package unnamed

interface CreativeErrorListener {
    fun notifyBrokenCreative(error: CreativeError)
}
