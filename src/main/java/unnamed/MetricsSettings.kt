package unnamed

class MetricsSettings(var metricsMode: MetricsMode)
