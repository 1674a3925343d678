package m6

/**
 * AiService's voice engine handle. AiService only creates it; recognition runs through
 * SpeechRecognizerHelper and replies are played by the info plugin, so it holds nothing yet.
 */
class VoiceEngine
