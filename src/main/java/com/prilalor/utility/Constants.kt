package com.prilalor.utility

const val STATUS_CODE = 200

// Request tags: each reply is handed back with the tag of the call that asked for it.
const val TOKEN = 1
const val AFFILIATE = 2
const val MEMORIES_QURAN_LIST = 3
const val JOBBORD = 4
const val LISTEN_QURAN_AUDIO_PLAY = 5
const val PRIVACY_POLICY = 6
const val TEST_QUESTION = 7
const val CATEGORY_QURAN_LIST = 8
const val FITHER_HIFDH_RESHORE = 9
const val SUBCATEGORY_QURAN_LIST = 10
const val HIFDH_TOOLS_TIPS_VIDEO = 11
const val TARAWEEH_TRANNG_VIDEO = 12
const val HIFDH_TOOLS_AND_TIPS = 13
const val LIVE_STREAM_API = 14

// The player stand-in needs no real key; the system property youtube.api.key sets one.
val YOUTUBE_API_KEY: String = System.getProperty("youtube.api.key", "")
