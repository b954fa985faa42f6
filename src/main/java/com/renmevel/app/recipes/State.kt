package com.renmevel.app.recipes

import com.renmevel.model.profiles.RecipeState

/**
 * Where a recipe is: a step to show, a result being fetched outside the app (an oauth step), or
 * done; each step carries the recipe's action.
 */
sealed class State {
    class Action(val recipeState: RecipeState)

    class Step(val action: Action) : State()

    class FetchingResult(val action: Action) : State()

    object Done : State()
}
