package uk.co.ralvavio.nbrownapp.helpers

// A successful result: the data it holds is its value.
class DataWrapper(data: Any?) : ValueHolder(data)
