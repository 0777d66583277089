package session

/**
 * The tokenization session, the receiver the card is encrypted in.
 */
class SessionStore
