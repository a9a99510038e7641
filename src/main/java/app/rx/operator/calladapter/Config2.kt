package app.rx.operator.calladapter

import app.network.error.ErrorHandler
import java.util.concurrent.Executor

/**
 * What the call adapters of a client work with: the handler told of every failed request and the
 * executor their requests run on.
 */
class Config2(val errorHandler: ErrorHandler, val workExecutor: Executor)
