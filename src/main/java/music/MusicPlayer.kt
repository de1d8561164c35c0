package music

/** The music player's other name: app.settings.MusicViewModel, whose static musicPlayer is the app's one player. */
typealias MusicPlayer = app.settings.MusicViewModel
