package io.habit.analytics.repository
