package app.repository

import app.api.ApiService

/** Holds the frame API for the editor's frame tool. */
class ApiRepository(val api: ApiService)
