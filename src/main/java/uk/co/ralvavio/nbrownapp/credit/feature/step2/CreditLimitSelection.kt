package uk.co.ralvavio.nbrownapp.credit.feature.step2

// The credit-limit choice of step two under the name its UI state uses.
typealias CreditLimitSelection = Step2Choice
