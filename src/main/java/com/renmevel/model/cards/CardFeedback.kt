package com.renmevel.model.cards

/**
 * The body of a card's feedback: the action taken at a stage of the card, and what it chose.
 */
class CardFeedback(val stage: Int, val action: String?, val value: Any?)
