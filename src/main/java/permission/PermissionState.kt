package permission

/**
 * Set once the main screen has finished its own permission prompts (privacy, notification access,
 * "set as home"), just before it posts "permission_can_request"; until then other screens hold back
 * their runtime permission requests.
 */
var permissionCanRequest: Boolean = false
