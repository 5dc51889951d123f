package unnamed

interface TimestampCallback {
    fun notifyTimestamp(timeUs: Long, handler: TimestampHandler)
}
