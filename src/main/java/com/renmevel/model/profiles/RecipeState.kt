package com.renmevel.model.profiles

/**
 * A step of a recipe: what to do next, and the result that led to it.
 */
class RecipeState(val action: RecipeAction, val result: RecipeResult?)
