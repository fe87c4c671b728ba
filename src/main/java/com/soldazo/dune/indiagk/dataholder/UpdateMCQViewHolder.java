/*
 * Holds one current-affairs question read from an update, ready for
 * CurrentAffairsDBAdapter.addMCQRow to insert as a currentaffairs row.
 */
package com.soldazo.dune.indiagk.dataholder;

/**
 * One current-affairs question from an update: id, question, answer, options and month type.
 */
public class UpdateMCQViewHolder
{
	/**
	 * Stored as the row's Id, so it keeps the update's ordering of questions.
	 */
	private int Id;
	private String questionList;
	private String answersList;
	private String optionList;
	/**
	 * The month's Type, which ties the question to a currentaffairsmonths row and to the month
	 * list's filter.
	 */
	private int type;

	public UpdateMCQViewHolder(int Id, String questionList, String answersList, String optionList, int type)
	{
		this.Id = Id;
		this.questionList = questionList;
		this.answersList = answersList;
		this.optionList = optionList;
		this.type = type;
	}

	public int getId()
	{
		return Id;
	}

	public String getQuestion()
	{
		return questionList;
	}

	public String getAnswer()
	{
		return answersList;
	}

	public String getOption()
	{
		return optionList;
	}

	public int getType()
	{
		return type;
	}
}
