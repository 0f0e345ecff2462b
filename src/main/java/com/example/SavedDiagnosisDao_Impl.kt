/*
 * Implements the SavedDiagnosisDao contract for Room against the saved_diagnoses table. Inserts go
 * through one insert adapter built in init and reused for every call. Both read methods map rows
 * to SavedDiagnosis in the same way: the Flow query lists newest first and re-emits when the table
 * changes, and the one-shot query lists oldest first. Every write runs through performSuspending
 * on a writable connection inside a transaction. Because the SQL column list, the bind positions
 * and the constructor argument order must line up, changing SavedDiagnosis means editing the
 * insert SQL, bind and both mapping blocks together.
 */
package com.example

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

public class SavedDiagnosisDao_Impl(
  __db: RoomDatabase,
) : SavedDiagnosisDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert; it pairs the INSERT text from createQuery with
   * the bind order that fills its 19 placeholders.
   */
  private val __insertAdapterOfSavedDiagnosis: EntityInsertAdapter<SavedDiagnosis>
  init {
    this.__db = __db
    this.__insertAdapterOfSavedDiagnosis = object : EntityInsertAdapter<SavedDiagnosis>() {
      // OR REPLACE makes a conflicting row be replaced instead of failing the insert. nullif(?, 0)
      // sends a localId of 0 as NULL, so a new entity with localId 0 never stores 0 in that
      // column.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `saved_diagnoses` (`localId`,`timestamp`,`horseId`,`code`,`name`,`rank`,`nickname`,`optimalDistance`,`strategy`,`charDescription`,`bettingAdvice`,`compatibility`,`growthAdvice`,`radarSpeed`,`radarStamina`,`radarPower`,`radarTemperament`,`radarGuts`,`birthdate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery: localId is 1,
      // timestamp is 2 and birthdate is 19. Int fields are widened to Long because SQLite integers
      // are bound as 64-bit.
      protected override fun bind(statement: SQLiteStatement, entity: SavedDiagnosis) {
        statement.bindLong(1, entity.localId.toLong())
        statement.bindLong(2, entity.timestamp)
        statement.bindLong(3, entity.horseId.toLong())
        statement.bindText(4, entity.code)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.rank)
        statement.bindText(7, entity.nickname)
        statement.bindText(8, entity.optimalDistance)
        statement.bindText(9, entity.strategy)
        statement.bindText(10, entity.charDescription)
        statement.bindText(11, entity.bettingAdvice)
        statement.bindText(12, entity.compatibility)
        statement.bindText(13, entity.growthAdvice)
        statement.bindLong(14, entity.radarSpeed.toLong())
        statement.bindLong(15, entity.radarStamina.toLong())
        statement.bindLong(16, entity.radarPower.toLong())
        statement.bindLong(17, entity.radarTemperament.toLong())
        statement.bindLong(18, entity.radarGuts.toLong())
        // birthdate is the only nullable field. It is copied to a local so the null check
        // smart-casts, and an absent value is bound as SQL NULL rather than as text.
        val _tmpBirthdate: String? = entity.birthdate
        if (_tmpBirthdate == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpBirthdate)
        }
      }
    }
  }

  /**
   * The repository calls this before reading the whole table back to trim it, so the new row must
   * already be committed when that read runs.
   */
  public override suspend fun insertDiagnosis(diagnosis: SavedDiagnosis): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSavedDiagnosis.insert(_connection, diagnosis)
  }

  /**
   * Returns a cold Flow. Each collector runs the query, and Room runs it again whenever
   * saved_diagnoses is invalidated by a write, emitting a fresh list newest first. The repository
   * exposes it as allDiagnoses.
   */
  public override fun getAllSavedDiagnoses(): Flow<List<SavedDiagnosis>> {
    val _sql: String = "SELECT * FROM saved_diagnoses ORDER BY timestamp DESC"
    // The table-name array is what Room watches for invalidation; a write to any other table does
    // not re-run this query. false means the query is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("saved_diagnoses")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per query, not once per row.
        // getColumnIndexOrThrow throws if a column is absent, so a schema missing, for example,
        // birthdate fails loudly instead of reading the wrong column.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfHorseId: Int = getColumnIndexOrThrow(_stmt, "horseId")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfOptimalDistance: Int = getColumnIndexOrThrow(_stmt, "optimalDistance")
        val _columnIndexOfStrategy: Int = getColumnIndexOrThrow(_stmt, "strategy")
        val _columnIndexOfCharDescription: Int = getColumnIndexOrThrow(_stmt, "charDescription")
        val _columnIndexOfBettingAdvice: Int = getColumnIndexOrThrow(_stmt, "bettingAdvice")
        val _columnIndexOfCompatibility: Int = getColumnIndexOrThrow(_stmt, "compatibility")
        val _columnIndexOfGrowthAdvice: Int = getColumnIndexOrThrow(_stmt, "growthAdvice")
        val _columnIndexOfRadarSpeed: Int = getColumnIndexOrThrow(_stmt, "radarSpeed")
        val _columnIndexOfRadarStamina: Int = getColumnIndexOrThrow(_stmt, "radarStamina")
        val _columnIndexOfRadarPower: Int = getColumnIndexOrThrow(_stmt, "radarPower")
        val _columnIndexOfRadarTemperament: Int = getColumnIndexOrThrow(_stmt, "radarTemperament")
        val _columnIndexOfRadarGuts: Int = getColumnIndexOrThrow(_stmt, "radarGuts")
        val _columnIndexOfBirthdate: Int = getColumnIndexOrThrow(_stmt, "birthdate")
        val _result: MutableList<SavedDiagnosis> = mutableListOf()
        // step() returns true while a row is available and false once the results are exhausted,
        // so an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: SavedDiagnosis
          val _tmpLocalId: Int
          // Integer columns come back as Long and are narrowed with toInt to match the entity's
          // Int fields. timestamp alone stays a Long.
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpHorseId: Int
          _tmpHorseId = _stmt.getLong(_columnIndexOfHorseId).toInt()
          val _tmpCode: String
          // Unlike birthdate, the text columns are read without an isNull check, matching the
          // entity's non-null String fields.
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRank: String
          _tmpRank = _stmt.getText(_columnIndexOfRank)
          val _tmpNickname: String
          _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          val _tmpOptimalDistance: String
          _tmpOptimalDistance = _stmt.getText(_columnIndexOfOptimalDistance)
          val _tmpStrategy: String
          _tmpStrategy = _stmt.getText(_columnIndexOfStrategy)
          val _tmpCharDescription: String
          _tmpCharDescription = _stmt.getText(_columnIndexOfCharDescription)
          val _tmpBettingAdvice: String
          _tmpBettingAdvice = _stmt.getText(_columnIndexOfBettingAdvice)
          val _tmpCompatibility: String
          _tmpCompatibility = _stmt.getText(_columnIndexOfCompatibility)
          val _tmpGrowthAdvice: String
          _tmpGrowthAdvice = _stmt.getText(_columnIndexOfGrowthAdvice)
          val _tmpRadarSpeed: Int
          _tmpRadarSpeed = _stmt.getLong(_columnIndexOfRadarSpeed).toInt()
          val _tmpRadarStamina: Int
          _tmpRadarStamina = _stmt.getLong(_columnIndexOfRadarStamina).toInt()
          val _tmpRadarPower: Int
          _tmpRadarPower = _stmt.getLong(_columnIndexOfRadarPower).toInt()
          val _tmpRadarTemperament: Int
          _tmpRadarTemperament = _stmt.getLong(_columnIndexOfRadarTemperament).toInt()
          val _tmpRadarGuts: Int
          _tmpRadarGuts = _stmt.getLong(_columnIndexOfRadarGuts).toInt()
          // A NULL birthdate is read back as Kotlin null, mirroring the bindNull branch in the
          // insert adapter.
          val _tmpBirthdate: String?
          if (_stmt.isNull(_columnIndexOfBirthdate)) {
            _tmpBirthdate = null
          } else {
            _tmpBirthdate = _stmt.getText(_columnIndexOfBirthdate)
          }
          // Arguments are positional, so their order must match the SavedDiagnosis constructor
          // parameters exactly.
          _item = SavedDiagnosis(_tmpLocalId,_tmpTimestamp,_tmpHorseId,_tmpCode,_tmpName,_tmpRank,_tmpNickname,_tmpOptimalDistance,_tmpStrategy,_tmpCharDescription,_tmpBettingAdvice,_tmpCompatibility,_tmpGrowthAdvice,_tmpRadarSpeed,_tmpRadarStamina,_tmpRadarPower,_tmpRadarTemperament,_tmpRadarGuts,_tmpBirthdate)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a row read throws
        // partway through.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same mapping as getAllSavedDiagnoses, but orders oldest first and reads once on a
   * read-only connection outside a transaction. SavedDiagnosisRepository.save relies on its
   * oldest-first order.
   */
  public override suspend fun getAllDiagnosesOneShot(): List<SavedDiagnosis> {
    // Rows that share the same timestamp have no defined order between them, so which one the
    // repository treats as older is not fixed.
    val _sql: String = "SELECT * FROM saved_diagnoses ORDER BY timestamp ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The mapping repeats the one in getAllSavedDiagnoses field for field, so any change to
        // one block has to be made in the other.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfHorseId: Int = getColumnIndexOrThrow(_stmt, "horseId")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfOptimalDistance: Int = getColumnIndexOrThrow(_stmt, "optimalDistance")
        val _columnIndexOfStrategy: Int = getColumnIndexOrThrow(_stmt, "strategy")
        val _columnIndexOfCharDescription: Int = getColumnIndexOrThrow(_stmt, "charDescription")
        val _columnIndexOfBettingAdvice: Int = getColumnIndexOrThrow(_stmt, "bettingAdvice")
        val _columnIndexOfCompatibility: Int = getColumnIndexOrThrow(_stmt, "compatibility")
        val _columnIndexOfGrowthAdvice: Int = getColumnIndexOrThrow(_stmt, "growthAdvice")
        val _columnIndexOfRadarSpeed: Int = getColumnIndexOrThrow(_stmt, "radarSpeed")
        val _columnIndexOfRadarStamina: Int = getColumnIndexOrThrow(_stmt, "radarStamina")
        val _columnIndexOfRadarPower: Int = getColumnIndexOrThrow(_stmt, "radarPower")
        val _columnIndexOfRadarTemperament: Int = getColumnIndexOrThrow(_stmt, "radarTemperament")
        val _columnIndexOfRadarGuts: Int = getColumnIndexOrThrow(_stmt, "radarGuts")
        val _columnIndexOfBirthdate: Int = getColumnIndexOrThrow(_stmt, "birthdate")
        val _result: MutableList<SavedDiagnosis> = mutableListOf()
        while (_stmt.step()) {
          val _item: SavedDiagnosis
          val _tmpLocalId: Int
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpHorseId: Int
          _tmpHorseId = _stmt.getLong(_columnIndexOfHorseId).toInt()
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRank: String
          _tmpRank = _stmt.getText(_columnIndexOfRank)
          val _tmpNickname: String
          _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          val _tmpOptimalDistance: String
          _tmpOptimalDistance = _stmt.getText(_columnIndexOfOptimalDistance)
          val _tmpStrategy: String
          _tmpStrategy = _stmt.getText(_columnIndexOfStrategy)
          val _tmpCharDescription: String
          _tmpCharDescription = _stmt.getText(_columnIndexOfCharDescription)
          val _tmpBettingAdvice: String
          _tmpBettingAdvice = _stmt.getText(_columnIndexOfBettingAdvice)
          val _tmpCompatibility: String
          _tmpCompatibility = _stmt.getText(_columnIndexOfCompatibility)
          val _tmpGrowthAdvice: String
          _tmpGrowthAdvice = _stmt.getText(_columnIndexOfGrowthAdvice)
          val _tmpRadarSpeed: Int
          _tmpRadarSpeed = _stmt.getLong(_columnIndexOfRadarSpeed).toInt()
          val _tmpRadarStamina: Int
          _tmpRadarStamina = _stmt.getLong(_columnIndexOfRadarStamina).toInt()
          val _tmpRadarPower: Int
          _tmpRadarPower = _stmt.getLong(_columnIndexOfRadarPower).toInt()
          val _tmpRadarTemperament: Int
          _tmpRadarTemperament = _stmt.getLong(_columnIndexOfRadarTemperament).toInt()
          val _tmpRadarGuts: Int
          _tmpRadarGuts = _stmt.getLong(_columnIndexOfRadarGuts).toInt()
          val _tmpBirthdate: String?
          if (_stmt.isNull(_columnIndexOfBirthdate)) {
            _tmpBirthdate = null
          } else {
            _tmpBirthdate = _stmt.getText(_columnIndexOfBirthdate)
          }
          _item = SavedDiagnosis(_tmpLocalId,_tmpTimestamp,_tmpHorseId,_tmpCode,_tmpName,_tmpRank,_tmpNickname,_tmpOptimalDistance,_tmpStrategy,_tmpCharDescription,_tmpBettingAdvice,_tmpCompatibility,_tmpGrowthAdvice,_tmpRadarSpeed,_tmpRadarStamina,_tmpRadarPower,_tmpRadarTemperament,_tmpRadarGuts,_tmpBirthdate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes at most the one row whose localId matches. An id with no row changes nothing and does
   * not throw, which keeps the repository's trim loop harmless if a row is already gone.
   */
  public override suspend fun deleteDiagnosisById(id: Int): Unit {
    val _sql: String = "DELETE FROM saved_diagnoses WHERE localId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are 1-based, so the single localId argument goes to index 1.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one transaction with no condition. Active collectors of
   * getAllSavedDiagnoses then receive an empty list.
   */
  public override suspend fun clearAll(): Unit {
    val _sql: String = "DELETE FROM saved_diagnoses"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps straight to an integer or text value, so no
     * type converters take part in binding or reading.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
