package app.utils

/** The "ZIP&UNZIP" preference helpers under their older name. */
typealias ZipSharePreference = shared.util.BindingAdapters
