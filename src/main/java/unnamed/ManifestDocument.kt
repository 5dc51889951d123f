package unnamed

class ManifestDocument
