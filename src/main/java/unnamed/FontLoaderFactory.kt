/*
 * Creates a FontLoader for each FontRequest it is given.
 */
package unnamed

interface FontLoaderFactory {
    fun loadFonts(request: FontRequest): FontLoader
}
