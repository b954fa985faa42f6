package com.renmevel.model.cards

/**
 * The body of a card's feedback.
 */
class CardFeedback
