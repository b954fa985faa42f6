package com.renmevel.app.recipes

import com.renmevel.model.profiles.RecipeState

/**
 * Where a recipe is: a step to show, or a result being fetched; each carries the recipe's action.
 */
sealed class State {
    class Action(val recipeState: RecipeState)

    class Step(val action: Action) : State()

    class FetchingResult(val action: Action) : State()
}
