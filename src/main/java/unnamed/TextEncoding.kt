package unnamed

import java.nio.charset.Charset

object TextEncoding {
    val charset: Charset = Charsets.UTF_8
}
