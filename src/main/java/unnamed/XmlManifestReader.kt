package unnamed

import org.xmlpull.v1.XmlPullParser

class XmlManifestReader(private val baseUri: String) {
    fun read(parser: XmlPullParser): Any = TODO()
}
