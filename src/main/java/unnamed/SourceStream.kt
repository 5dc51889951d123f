package unnamed

import java.io.FilterInputStream
import java.io.InputStream

/** The byte stream of a response. */
class SourceStream(source: InputStream) : FilterInputStream(source), WrappedSource
