/*
 * Mutable holder of a question string, an answer string and an int Id initialised to 0, so the
 * no-argument constructor gives Id 0 with null strings.
 */
package com.soldazo.dune.indiagk.dataholder;

public class QuestionAndAnswerViewHolder
{
	private int Id = 0;
	private String questionList;
	private String answersList;

	public QuestionAndAnswerViewHolder()
	{

	}

	/**
	 * Id comes last here, after question and answer, while FavoriteQuestionAndAnswerViewHolder
	 * takes it first.
	 */
	public QuestionAndAnswerViewHolder(String questionList, String answersList, int Id)
	{
		this.questionList = questionList;
		this.answersList = answersList;
		this.Id = Id;

	}

	public String getQuestion()
	{
		return questionList;
	}

	public void setQuestion(String questionList)
	{
		this.questionList = questionList;
	}

	public String getAnswer()
	{
		return answersList;
	}

	public void setAnswer(String answersList)
	{
		this.answersList = answersList;
	}

	public int getId()
	{
		return Id;
	}

	public void setId(int Id)
	{
		this.Id = Id;
	}
}
