package ai

/**
 * The voice assistant's state (AiService.stateData): what the mic, the amplitude bars and the reply
 * player show.
 */
sealed class AiState {
    object Idle : AiState()
    object Listening : AiState()
    object Thinking : AiState()
    object Speaking : AiState()
    object Stopped : AiState()
    object Processing : AiState()
    object Finished : AiState()
    object Failed : AiState()
    object ERROR : AiState()

    /** Microphone volume while listening. */
    data class Volume(val value: Int) : AiState()

    /** The final recognition result. */
    data class Result(val text: String) : AiState()
}
